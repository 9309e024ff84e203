/*
 * Logs under the "djitest" tag when an instance with a given id is created and again when it is
 * finalized.
 */
package dji;

import android.util.Log;

public class Test {
    int id;

    public Test(int id) {
        this.id = id;
        Log.d("djitest","create"+id);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.d("djitest","finalize"+id);

    }
}
