/*
 * Shared Runnable that creates the folder returned by App.getSavePath when it does not exist yet;
 * MainActivity runs it on a new background thread.
 */
package shi.kuang.bizhi;

import java.io.File;

final class DirCreator implements Runnable {

    public static final DirCreator INSTANCE = new DirCreator();

    @Override
    public final void run() {
        App context = App.getContext();
        String path = context.getSavePath();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

    }
}
