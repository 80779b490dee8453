/*
 * Geometry helpers for directional focus search compare a source rect with candidate rects along
 * one of four directions. The file also holds argument checks, an HTTP protocol-name parser, and
 * scalar fast paths for subscribing mapped RxJava sources. isBetterInBeam combines overlapsInBeam
 * and majorAxisGap to rank two candidates, while isCandidateInDirection and minorAxisOffset
 * measure the same direction codes on their own. Each direction switch throws
 * IllegalArgumentException for any code outside the four listed. The three subscribeScalar methods
 * act only when the source is a Callable, and return false otherwise so the caller can take its
 * normal subscription path.
 */
package app.util;

import android.graphics.Rect;

import java.io.IOException;
import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.single.SingleToObservable;
import okhttp3.Protocol;

/**
 * Directions are the View focus constants: 17 left, 33 up, 66 right, 130 down.
 */
public abstract class FocusAndRxUtils {
    /**
     * Decides whether candidate rect2 beats candidate rect3 when moving from rect. rect2 wins
     * outright when it sits in rect's beam and rect3 does not, and rect3 is not wholly past rect
     * or the move is horizontal. For vertical moves the gap to rect2 must also be smaller than the
     * distance to rect3's far edge.
     */
    public static boolean isBetterInBeam(int direction, Rect rect, Rect rect2, Rect rect3) {
        boolean firstOverlaps = overlapsInBeam(direction, rect, rect2);
        boolean secondOverlaps = overlapsInBeam(direction, rect, rect3);
        // If both candidates or neither lie in the beam, overlap cannot separate them, so this
        // method reports no preference.
        if (secondOverlaps || !firstOverlaps) {
            return false;
        }
        // whether rect3 lies entirely in the given direction of rect
        boolean inDirection = true;
        // Each case checks whether rect3 begins at or beyond rect's leading edge in the direction
        // of travel.
        switch (direction) {
            case 17:
                if (rect.left < rect3.right) {
                    inDirection = false;
                }
                break;
            case 33:
                if (rect.top < rect3.bottom) {
                    inDirection = false;
                }
                break;
            case 66:
                if (rect.right > rect3.left) {
                    inDirection = false;
                }
                break;
            case 130:
                if (rect.bottom > rect3.top) {
                    inDirection = false;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // A beam candidate is preferred when the other rect is not fully ahead, and for left and
        // right moves beam membership alone decides.
        if (!inDirection || direction == 17 || direction == 66) {
            return true;
        }
        // distance from rect to the far edge of rect3
        int farEdge;
        switch (direction) {
            case 17:
                farEdge = rect.left - rect3.left;
                break;
            case 33:
                farEdge = rect.top - rect3.top;
                break;
            case 66:
                farEdge = rect3.right - rect.right;
                break;
            case 130:
                farEdge = rect3.bottom - rect.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Example for 130: rect.bottom 100 and rect2.top 150 give a gap of 50, while rect3.bottom
        // 160 gives farEdge 60, so 50 < 60 returns true. The max with 1 keeps a farEdge of 0 or
        // less from making every gap lose.
        return majorAxisGap(direction, rect, rect2) < Math.max(1, farEdge);
    }

    /**
     * For left and right (17 and 66 fall through to the final test) the beam is rect's vertical
     * span; for up and down it is the horizontal span. Comparisons are strict, so rects that only
     * touch edges, such as rect.bottom 10 and rect2.top 10, still count as overlapping.
     */
    public static boolean overlapsInBeam(int direction, Rect rect, Rect rect2) {
        if (direction != 17) {
            if (direction == 33) {
                if (rect2.right < rect.left || rect2.left > rect.right) {
                    return false;
                }
                return true;
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                if (rect2.right < rect.left || rect2.left > rect.right) {
                    return false;
                }
                return true;
            }
        }
        if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
            return false;
        }
        return true;
    }

    public static void checkArgument(boolean condition, String str) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Matching is exact and case-sensitive, and any other name raises IOException carrying the
     * given text. A null argument fails on equals with NullPointerException.
     */
    public static Protocol parseProtocol(String str) throws IOException {
        if (str.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("h2")) {
            return Protocol.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        }
        if (str.equals("quic")) {
            return Protocol.QUIC;
        }
        throw new IOException("Unexpected protocol: ".concat(str));
    }

    /**
     * A candidate counts when it starts beyond rect's leading edge (or rect ends before it starts)
     * and also ends beyond rect's trailing edge.
     */
    public static boolean isCandidateInDirection(int direction, Rect rect, Rect rect2) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    // Downward example: rect 0..100 and rect2 50..150 give true. rect2 0..150
                    // fails because 0 < 0 and 100 <= 0 are both false.
                    int top = rect.top;
                    int top2 = rect2.top;
                    if (top < top2 || rect.bottom <= top2) {
                        int bottom = rect.bottom;
                        int bottom2 = rect2.bottom;
                        if (bottom < bottom2) {
                            return true;
                        }
                    }
                    return false;
                }
                // Rightward case, mirroring the downward test on the horizontal edges.
                int left = rect.left;
                int left2 = rect2.left;
                if (left < left2 || rect.right <= left2) {
                    int right = rect.right;
                    int right2 = rect2.right;
                    if (right < right2) {
                        return true;
                    }
                }
                return false;
            }
            // Upward case: rect2 must end above rect's bottom (or rect start at or below rect2's
            // bottom), and start above rect's top.
            int bottom = rect.bottom;
            int bottom2 = rect2.bottom;
            if (bottom > bottom2 || rect.top >= bottom2) {
                int top = rect.top;
                int top2 = rect2.top;
                if (top > top2) {
                    return true;
                }
            }
            return false;
        }
        // Leftward case, mirroring the upward test on the horizontal edges.
        int right = rect.right;
        int right2 = rect2.right;
        if (right > right2 || rect.left >= right2) {
            int left = rect.left;
            int left2 = rect2.left;
            if (left > left2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Measures the distance from rect's leading edge to rect2's nearest edge in the direction. For
     * example, moving left with rect.left 100 and rect2.right 60 gives 40.
     */
    public static int majorAxisGap(int direction, Rect rect, Rect rect2) {
        int max;
        if (direction != 17) {
            if (direction == 33) {
                max = rect.top - rect2.bottom;
            } else if (direction != 66) {
                if (direction == 130) {
                    max = rect2.top - rect.bottom;
                } else {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
            } else {
                max = rect2.left - rect.right;
            }
        } else {
            max = rect.left - rect2.right;
        }
        // Clamping at 0 makes overlapping or touching rects report no gap instead of a negative
        // one.
        return Math.max(0, max);
    }

    /**
     * Distance between the two centres on the axis perpendicular to travel, using integer halves.
     * Moving horizontally, rect top 0 height 10 has centre 5 and rect2 top 20 height 7 has centre
     * 23, giving 18.
     */
    public static int minorAxisOffset(int direction, Rect rect, Rect rect2) {
        if (direction != 17 && direction != 66) {
            if (direction != 33 && direction != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            return Math.abs(((rect.width() / 2) + rect.left) - (rect2.left + (rect2.width() / 2)));
        }
        return Math.abs(((rect.height() / 2) + rect.top) - (rect2.top + (rect2.height() / 2)));
    }

    /**
     * The Callable is invoked once, synchronously. A null value completes the observer at once;
     * otherwise the mapper's CompletableSource is subscribed with the observer directly. The
     * method returns true whenever it has taken over the observer, including on error.
     */
    public static boolean subscribeScalarCompletable(Object obj, Function mapper, CompletableObserver completableObserver) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        Callable callable = (Callable) obj;
        CompletableSource source;
        try {
            Object call = callable.call();
            if (call != null) {
                Object apply = mapper.apply(call);
                ObjectHelper.requireNonNull(apply, "The mapper returned a null CompletableSource");
                source = (CompletableSource) apply;
            } else {
                source = null;
            }
        } catch (Throwable error) {
            // Fatal errors are rethrown. Any other failure from the call, the mapper or the null
            // check reaches the observer as onError, and no source is subscribed.
            Exceptions.throwIfFatal(error);
            EmptyDisposable.error(error, completableObserver);
            return true;
        }
        // The observer gets its onSubscribe before onComplete, as the Completable protocol needs.
        if (source == null) {
            completableObserver.onSubscribe(EmptyDisposable.INSTANCE);
            completableObserver.onComplete();
        } else {
            source.subscribe(completableObserver);
        }
        return true;
    }

    /**
     * Same flow as the Completable variant, but the MaybeSource is bridged to the plain Observer
     * through MaybeToObservable, and a null value completes the observer.
     */
    public static boolean subscribeScalarMaybe(Object obj, Function mapper, Observer observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        Callable callable = (Callable) obj;
        MaybeSource source;
        try {
            Object call = callable.call();
            if (call != null) {
                Object apply = mapper.apply(call);
                ObjectHelper.requireNonNull(apply, "The mapper returned a null MaybeSource");
                source = (MaybeSource) apply;
            } else {
                source = null;
            }
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            EmptyDisposable.error(error, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            source.subscribe(MaybeToObservable.create(observer));
        }
        return true;
    }

    /**
     * Same flow again, bridging a SingleSource to the Observer through SingleToObservable.
     */
    public static boolean subscribeScalarSingle(Object obj, Function mapper, Observer observer) {
        if (!(obj instanceof Callable)) {
            return false;
        }
        Callable callable = (Callable) obj;
        SingleSource source;
        try {
            Object call = callable.call();
            if (call != null) {
                Object apply = mapper.apply(call);
                ObjectHelper.requireNonNull(apply, "The mapper returned a null SingleSource");
                source = (SingleSource) apply;
            } else {
                source = null;
            }
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            EmptyDisposable.error(error, observer);
            return true;
        }
        if (source == null) {
            EmptyDisposable.complete(observer);
        } else {
            source.subscribe(SingleToObservable.create(observer));
        }
        return true;
    }
}
