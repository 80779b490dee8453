/*
 * Stand-in for io.realm.Realm of Realm Java (realm-android-library), whose native core does not
 * load on this JVM. It keeps the app's model objects in an in-memory store shared by every Realm
 * of the same configuration (RealmStore), with the members the app calls: init and the default
 * configuration, where, createObject, copyFromRealm, write transactions (begin, commit, cancel,
 * executeTransaction, executeTransactionAsync) and close. Objects found through a Realm are the
 * stored objects themselves, so a change made to one inside a transaction is what later queries
 * see, and a cancelled transaction restores them. Nothing is written to disk.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;
    // Set while a write transaction begun through this instance is open.
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forConfiguration(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        store.checkInTransaction();
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
        store.add(object);
        return object;
    }

    /** Unmanaged copies of the given objects: changing a copy does not change the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            E copy;
            try {
                @SuppressWarnings("unchecked")
                Class<E> clazz = (Class<E>) object.getClass();
                copy = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not copy an object of " + object.getClass().getName(), e);
            }
            RealmStore.writeFields(copy, RealmStore.readFields(object));
            copies.add(copy);
        }
        return copies;
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitTransaction();
        inTransaction = false;
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancelTransaction();
        inTransaction = false;
    }

    /** Runs the transaction and commits it; if it throws, the transaction is cancelled and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (store.isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction through a Realm of its own, on the calling thread, and commits it.
     * onSuccess then runs on the calling thread's looper, as Realm delivers it, or at once on a
     * thread without a looper.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Realm realm = new Realm(configuration);
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
        if (onSuccess != null) {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                new Handler(looper).post(onSuccess::onSuccess);
            } else {
                onSuccess.onSuccess();
            }
        }
    }

    /** Closes this instance; a write transaction it began and left open is cancelled. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction && store.isInTransaction()) {
            store.cancelTransaction();
        }
        inTransaction = false;
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
