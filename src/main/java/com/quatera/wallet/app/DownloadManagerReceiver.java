package com.quatera.wallet.app;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * On DownloadManager's DOWNLOAD_COMPLETE for the app update queued last (downLoadId), opens the
 * installer on the downloaded apk.
 */
public class DownloadManagerReceiver extends BroadcastReceiver {

    /** The DownloadManager id of the update being downloaded; -1 for none. */
    public static long downLoadId = -1;

    public static void setDownLoadId(long id) {
        downLoadId = id;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a broadcast without an id, which is also the no-download value of downLoadId.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Other actions and other downloads are dropped, so only the update queued last opens the
        // installer.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()) || id == -1 || id != downLoadId) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apk = manager.getUriForDownloadedFile(id);
        // DownloadManager gives null when the download failed or its file is gone, and nothing is
        // opened then.
        if (apk == null) {
            return;
        }
        // NEW_TASK is needed because a receiver's context is not an Activity. READ_URI lets the
        // installer read the content URI.
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
