/*
 * Collects Disposable resources so they can be torn down together. add stores each item in a
 * container created on first use, under the object's monitor. remove and removeAndDispose take one
 * item back out. dispose sets the volatile disposed flag once, detaches the container and then
 * disposes every held item outside the lock. The container type is fixed by kind at construction.
 * Every mutating path checks disposed before taking the lock and again inside it, so once disposed
 * the composite stores nothing more, and later adds dispose their argument at once.
 */
package disposables;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

/**
 * kind 0 keeps resources in an OpenHashSet and any other kind in a LinkedList. resources is null
 * until the first add and again after dispose.
 */
public final class CompositeDisposable implements Disposable {
    /**
     * Set once in the constructor. Every method branches on it and casts resources to the matching
     * container, so the stored container always agrees with the kind.
     */
    public final int kind;

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    /**
     * Written only while holding the monitor but read outside it as a fast path; volatile makes a
     * true value visible to other threads without locking.
     */
    public volatile boolean disposed;

    /**
     * Read or replaced only inside synchronized blocks, which also guards the containers, since
     * neither OpenHashSet nor LinkedList is synchronized.
     */
    public Object resources;

    public final boolean add(Disposable disposable) {
        switch (kind) {
            case 0 -> {
                ObjectHelper.requireNonNull(disposable, "disposable is null");
                // Unlocked check, then a re-check under the lock: a composite disposed between the
                // two falls through and disposes the argument instead of storing it.
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            OpenHashSet set = (OpenHashSet) resources;
                            if (set == null) {
                                // initial capacity 16 with load factor 0.75
                                set = new OpenHashSet();
                                resources = set;
                            }
                            // Being a set, adding the same instance again keeps a single entry,
                            // yet this path still returns true.
                            set.add(disposable);
                            return true;
                        }
                    }
                }
                // Reached only once disposed, so the caller's resource is disposed rather than
                // dropped; false tells the caller it was not stored.
                disposable.dispose();
                return false;
            }
        }
        // Any kind other than 0 ends up here and uses a LinkedList, which keeps duplicates as
        // separate entries.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List list = (LinkedList) resources;
                    if (list == null) {
                        list = new LinkedList();
                        resources = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    public final boolean remove(Disposable disposable) {
        switch (kind) {
            case 0 -> {
                ObjectHelper.requireNonNull(disposable, "disposables is null");
                // The local disposed is reused below as the found flag: it ends true only when a
                // matching entry was located and removed.
                boolean disposed = this.disposed;
                if (!disposed) {
                    synchronized (this) {
                        disposed = this.disposed;
                        if (!disposed) {
                            OpenHashSet set = (OpenHashSet) resources;
                            if (set == null) {
                                return false;
                            }
                            // Probes the set's backing keys array directly; the & mask wraparound
                            // relies on that array's length being a power of two.
                            Object[] array = set.keys();
                            int mask = array.length - 1;
                            int hash = disposable.hashCode();
                            // Fibonacci hashing to locate the slot
                            int imul = hash * -1640531527;
                            // XORs the high 16 bits into the low bits before masking so they
                            // affect the start slot; with 16 slots, mask is 15 and the start is
                            // the low 4 bits of the mixed value.
                            int idx = (imul ^ (imul >>> 16)) & mask;
                            Object o = array[idx];
                            if (o == null) {
                                return false;
                            } else {
                                if (o.equals(disposable)) {
                                    set.remove(disposable);
                                    disposed = true;
                                } else {
                                    // Linear probing: steps to the next slot, wrapping from the
                                    // last index to 0, until an equal entry is found or an empty
                                    // slot ends the search as not found.
                                    do {
                                        idx = (idx + 1) & mask;
                                        o = array[idx];
                                        if (o == null) {
                                            return false;
                                        }
                                    } while (!o.equals(disposable));

                                    set.remove(disposable);
                                    disposed = true;
                                }
                                return disposed;
                            }
                        }
                    }
                }
                return false;
            }
        }
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        boolean disposed = this.disposed;
        if (!disposed) {
            synchronized (this) {
                disposed = this.disposed;
                if (!disposed) {
                    List list = (LinkedList) resources;
                    // Returns false when nothing was ever added. list.remove drops only the first
                    // equal entry, so an item added twice needs two removes.
                    disposed = false;
                    if (list != null) {
                        if (list.remove(disposable)) {
                            disposed = true;
                        }
                        return disposed;
                    }
                    return disposed;
                }
            }
        }
        return false;
    }

    public final boolean removeAndDispose(Disposable disposable) {
        switch (kind) {
            case 0 -> {
                // Disposes the argument only when remove actually took it out, so an item not
                // held, or any call after dispose, leaves it untouched and returns false.
                boolean b = true;
                if (remove(disposable)) {
                    disposable.dispose();
                    return b;
                }
                b = false;
                return b;
            }
        }
        boolean b = true;
                if (remove(disposable)) {
            disposable.dispose();
            return b;
        }
        b = false;
        return b;
    }


    /**
     * Returns 0 once disposed; otherwise the number of held resources, or 0 before the first add.
     */
    public int size() {
        boolean disposed = this.disposed;
        if (disposed) {
            return 0;
        } else {
            // The lock gives a count consistent with concurrent add and remove on the
            // unsynchronized containers.
            synchronized (this) {
                disposed = this.disposed;
                if (disposed) {
                    return 0;
                } else {
                    int count = 0;
                    if (kind == 0) {
                        OpenHashSet set = (OpenHashSet) resources;
                        if (set != null) {
                            count = set.size();
                        }
                    } else {
                        List list = (LinkedList) resources;
                        if (list != null) {
                            count = list.size();
                        }
                    }
                    return count;
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // Becomes true before the held items finish disposing, because dispose sets the flag first
        // and disposes the items afterwards.
        return disposed;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0 -> {
                if (disposed) {
                    return;
                } else {
                    OpenHashSet set;
                    List errors;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }
                        // Flag and detach happen together under the lock, so concurrent add and
                        // remove see the composite as disposed and only this thread holds the
                        // detached set.
                        disposed = true;
                        set = (OpenHashSet) resources;
                        errors = null;
                        resources = null;
                    }
                    // Items are disposed after the lock is released, so arbitrary dispose code
                    // never runs while holding the monitor.
                    if (set != null) {
                        for (Object element : set.keys()) {
                            // keys() also yields empty slots, which are null; the instanceof test
                            // skips them.
                            if (element instanceof Disposable) {
                                try {
                                    ((Disposable) element).dispose();
                                } catch (Throwable throwable) {
                                    // Fatal throwables are rethrown at once and stop the loop;
                                    // others are collected so each remaining item is still
                                    // disposed.
                                    Exceptions.throwIfFatal(throwable);
                                    if (errors == null) {
                                        errors = new ArrayList();
                                    }
                                    errors.add(throwable);
                                }
                            }
                        }
                        // One failure goes through ExceptionHelper.wrapOrThrow, which throws an
                        // Error as is and returns a RuntimeException unchanged or wraps a checked
                        // one; two or more become a CompositeException.
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                            } else {
                                throw new CompositeException(errors);
                            }
                        }
                    }
                }
                return;
            }
        }
        if (disposed) {
            return;
        } else {
            List list;
            List errors;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                disposed = true;
                list = (LinkedList) resources;
                resources = null;
                errors = null;
            }
            if (list != null) {
                // Items are disposed in insertion order, with failures collected exactly as in the
                // set branch.
                for (Disposable element : (List<Disposable>) list) {
                    try {
                        element.dispose();
                    } catch (Throwable additionalCause) {
                        Exceptions.throwIfFatal(additionalCause);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(additionalCause);
                    }
                }
                if (errors != null) {
                    if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                    } else {
                        throw new CompositeException(errors);
                    }
                }
            }
        }
    }
}
