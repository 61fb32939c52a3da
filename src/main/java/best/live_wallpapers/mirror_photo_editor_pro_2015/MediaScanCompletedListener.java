/*
 * Receives the media scanner's completion callback for a scanned file; the callback body is empty,
 * so the path and Uri it gets are dropped.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener{

    final DisplayMirrorImage image;

    MediaScanCompletedListener(DisplayMirrorImage image){
        this.image = image;
    }

    @Override
    public void onScanCompleted(String imagePath, Uri uri) {
        // nothing to do once the scan has finished
    }


}
