package company.km.syncosmo.android.dji_module.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Small functional helpers used all over the app: callback types, flag tests and list operations.
 * In the {@code IF*} types the result type comes first; map's own type parameters put the source
 * type first ({@code Functions.<Source, Result>map(...)}).
 */
public final class Functions {

    private Functions() {
    }

    public interface IAction {
        void run();
    }

    public interface IAction1<T> {
        void run(T arg);
    }

    public interface IAction2<T1, T2> {
        void run(T1 arg1, T2 arg2);
    }

    public interface IAction3<T1, T2, T3> {
        void run(T1 arg1, T2 arg2, T3 arg3);
    }

    public interface IF<R> {
        R call();
    }

    public interface IF1<R, T> {
        R call(T arg);
    }

    public interface IF2<R, T1, T2> {
        R call(T1 arg1, T2 arg2);
    }

    public interface IF3<R, T1, T2, T3> {
        R call(T1 arg1, T2 arg2, T3 arg3);
    }

    /** True when any bit of {@code mask} is set in {@code value}. */
    public static boolean anyFlag(int value, int mask) {
        return (value & mask) != 0;
    }

    /** True when all bits of {@code mask} are set in {@code value}. */
    public static boolean hasFlag(int value, int mask) {
        return (value & mask) == mask;
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** The first item that matches, or null. */
    public static <T> T find(Iterable<T> items, IF1<Boolean, T> predicate) {
        if (items != null) {
            for (T item : items) {
                if (predicate.call(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The first value that matches, or null. */
    public static Integer find(int[] items, IF1<Boolean, Integer> predicate) {
        if (items != null) {
            for (int item : items) {
                if (predicate.call(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** All items that match, in order. */
    public static <T> ArrayList<T> findAll(Iterable<T> items, IF1<Boolean, T> predicate) {
        ArrayList<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (predicate.call(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Maps each item; null results are dropped, so the result may be shorter than the source. */
    public static <T, R> ArrayList<R> map(Iterable<T> items, IF1<R, T> mapper) {
        ArrayList<R> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                R value = mapper.call(item);
                if (value != null) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public static <T, R> ArrayList<R> map(T[] items, IF1<R, T> mapper) {
        return map(items == null ? null : Arrays.asList(items), mapper);
    }

    public static <T> void apply(Iterable<T> items, IAction1<T> action) {
        if (items != null) {
            for (T item : items) {
                action.run(item);
            }
        }
    }

    public static <T> T last(List<T> items) {
        return isEmpty(items) ? null : items.get(items.size() - 1);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <K, T> HashMap<K, T> toHashMap(Iterable<T> items, IF1<K, T> key) {
        HashMap<K, T> result = new HashMap<>();
        apply(items, item -> result.put(key.call(item), item));
        return result;
    }
}
