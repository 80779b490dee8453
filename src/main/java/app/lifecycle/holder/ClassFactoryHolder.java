/*
 * Pairs a Class with the shared NewInstanceFactory, which creates instances through their
 * no-argument constructor.
 */
package app.lifecycle.holder;

import androidx.lifecycle.ViewModelProvider;

public final class ClassFactoryHolder {
    public final ViewModelProvider.Factory factory;
    public final Class type;

    public ClassFactoryHolder(Class type){
        this.factory = ViewModelProvider.NewInstanceFactory.getInstance();
        this.type = type;
    }
}
