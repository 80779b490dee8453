/*
 * Gathers validation metadata for one field from its annotations whose types are marked with
 * Constraint. A SkipValidation annotation makes the field's type described recursively by a new
 * ClassConstraints. Every other such annotation adds one ConstraintValidator to constraints, after
 * its validator class from ConstraintFactory has been instantiated.
 */
package validation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

import app.markers.Constraint;

import app.markers.SkipValidation;

import constraints.ConstraintFactory;

import errors.ValidationException;

import app.fragment.FragmentUtils;

public final class FieldConstraints {

    public final ClassConstraints nested;

    public final ArrayList constraints = new ArrayList<>();

    public final Field field;

    public final String className;

    public FieldConstraints(String parentName, Field f) throws ValidationException {
        this.className = parentName;
        this.field = f;
        // Lets ClassConstraints.validate later read private fields without IllegalAccessException.
        this.field.setAccessible(true);
        final Annotation[] annotations = f.getDeclaredAnnotations();
        ClassConstraints nestedConstraints = null;

        for (Annotation annotation : annotations) {
            if (annotation.annotationType().getAnnotation(Constraint.class) == null) {
                continue;
            }
            if (annotation.annotationType() != SkipValidation.class) {
                final String fieldName = className + "." + field.getName();
                final Class type = f.getType();
                final ConstraintValidator cv = new ConstraintValidator();
                try {
                    // The instance created here goes to FragmentUtils.consume, while the list
                    // receives the separate cv. A failure to instantiate aborts with the field's
                    // dotted name in the message.
                    FragmentUtils.consume(ConstraintFactory.findValidatorClass(annotation.annotationType(), type).newInstance());
                } catch (IllegalAccessException | InstantiationException e) {
                    throw new ValidationException(new StringBuilder("create constraint meta data for field:").append(fieldName).append(" failed, ")
                            .append(e.getMessage()).toString());
                }
                constraints.add(cv);
            } else {
                final Class fc = f.getType();
                // The nested name extends the parent's name, so a field of type Address inside
                // Order is described as Order.Address.
                nestedConstraints = new ClassConstraints(this.className, fc);
            }
        }
        this.nested = nestedConstraints;
    }

}
