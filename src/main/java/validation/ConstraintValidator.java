package validation;

/**
 * The check made for one constraint annotation on one field.
 */
public final class ConstraintValidator {
}
