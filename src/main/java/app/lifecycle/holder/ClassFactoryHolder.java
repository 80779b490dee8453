package app.lifecycle.holder;

import androidx.lifecycle.l0_2;

import lambda.Factory;

public final class ClassFactoryHolder {
    public final Factory factory;
    public final Class type;

    public ClassFactoryHolder(Class type){
        this.factory = l0_2.a;
        this.type = type;
    }
}
