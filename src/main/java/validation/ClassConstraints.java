/*
 * Builds reflective validation metadata for a class and applies it. The constructor walks the
 * class and its superclasses, wraps each declared field in FieldConstraints, and keeps only fields
 * that carry validators or a nested class description. validate later reads those fields from an
 * instance and passes each nested field's value to that field's own ClassConstraints.
 */
package validation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import errors.ValidationException;


public final class ClassConstraints {

    public final String className;

    public final ArrayList fields = new ArrayList<>();

    public ClassConstraints(String parentName, Class c) throws ValidationException {
        // Builds the dotted path from the root: parent Order and class Item give Order.Item, and
        // with no parent it is just the simple name.
        this.className = parentName != null
                ? new StringBuilder(parentName).append(".").append(c.getSimpleName()).toString() : c.getSimpleName();
        collectFields(c);
    }

    public final void collectFields(final Class c) throws ValidationException {
        if (c == null) {
            return;
        }

        // Recurses to the superclass first and stops at null past Object, so inherited fields
        // precede the class's own in fields.
        collectFields(c.getSuperclass());

        for (final Field f : c.getDeclaredFields()) {
            final FieldConstraints fc = new FieldConstraints(this.className, f);
            if (fc.constraints.size() > 0 || fc.nested != null) {
                this.fields.add(fc);
            }
        }
    }

    public final void validate(final Object o) throws ValidationException {
        if (o == null) {
            return;
        }

        final Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            final FieldConstraints fc = (FieldConstraints) iterator.next();
            if (fc.constraints.size() > 0 || fc.nested != null) {
                try {
                    // Private fields can be read because FieldConstraints made them accessible.
                    // Static fields are included too, and for them o is ignored.
                    final Object fv = fc.field.get(o);
                    final Iterator array = fc.constraints.iterator();
                    while (array.hasNext()) {
                        final ConstraintValidator cv = (ConstraintValidator) array.next();
                        // only checks that the entry is non-null
                        cv.getClass();
                    }
                    if (fc.nested != null) {
                        // A null field value returns at once inside the nested validate.
                        fc.nested.validate(fv);
                    }
                } catch (IllegalAccessException e) {
                    throw new ValidationException(new StringBuilder("field validate failed:").append(e.getMessage()).toString());
                }
            }
        }
    }
}
