package com.quadavo.paintbucket.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.paintbucket.game.objects.GameObject;

public class MemoryHelper {

    /**
     * The loop walks backward so removing an index does not shift entries that have not been
     * visited yet.
     */
    public static <T extends GameObject> void cleanUp(Array<T> activeItems, Pool<T> pool) {
        // Remove destroyed
        int len = activeItems.size;
        for (int i = len; --i >= 0;) {
            T item = activeItems.get(i);
            if (item.isDestroyed()) {
                activeItems.removeIndex(i);
                pool.free(item);
            }
        }
    }

    public static <T extends GameObject> void disposePool(Pool<T> pool){
        // Dispose pooled elements
        int size = pool.getFree();
        for (int i = 0; i < size; i++) {
            T item = pool.obtain();
            item.dispose();
        }
        // Items were obtained and not freed, so clear only empties what the pool still holds.
        pool.clear();
    }

    public static <T extends GameObject> void dispose(Array<T> activeItems, Pool<T> pool){
        // Delete active items
        for(T obj : activeItems) {
            obj.destroy();
            obj.dispose();
        }
        // Dispose pooled elements; active items were disposed above
        disposePool(pool);
        // Return destroyed items to the pool
        cleanUp(activeItems,pool);
    }

    public static <T extends GameObject> void free(Array<T> activeItems, Pool<T> pool){
        // Delete active items
        for(T obj : activeItems) {
            obj.destroy();
            obj.dispose();
        }
        // Return destroyed items to the pool
        cleanUp(activeItems,pool);
    }

}
