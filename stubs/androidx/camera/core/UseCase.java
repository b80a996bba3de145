/*
 * Stand-in for CameraX (androidx.camera:camera-core): something a camera is bound to do.
 */
package androidx.camera.core;

public abstract class UseCase {
}
