package app.lifecycle.holder;

import androidx.lifecycle.l0_2;

import androidx.lifecycle.ViewModelProvider;

public final class ClassFactoryHolder {
    public final ViewModelProvider.Factory factory;
    public final Class type;

    public ClassFactoryHolder(Class type){
        this.factory = l0_2.a;
        this.type = type;
    }
}
