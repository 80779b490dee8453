package constraints;

/**
 * Finds the validator class for a constraint annotation on a field of a given type.
 */
public final class ConstraintFactory {

    private ConstraintFactory() {
    }

    /**
     * The app declares no constraint annotation with a validator, so every lookup fails.
     */
    public static Class findValidatorClass(Class annotationType, Class fieldType) throws InstantiationException {
        throw new InstantiationException("no validator for @" + annotationType.getSimpleName() + " on " + fieldType.getName());
    }
}
