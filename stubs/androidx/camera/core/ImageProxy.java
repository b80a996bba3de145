/*
 * Stand-in for CameraX (androidx.camera:camera-core): one camera frame handed to an analyzer.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    Image getImage();

    ImageInfo getImageInfo();

    Bitmap toBitmap();

    interface ImageInfo {
        int getRotationDegrees();
    }
}
