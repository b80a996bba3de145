/*
 * Stand-in for CameraX (androidx.camera:camera-core): hands the frames of the bound camera to an
 * analyzer on its executor. The camera here is a stand-in that delivers no frames; analyze() passes a
 * frame on to the analyzer for whoever has one.
 */
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /** Hands one frame to the analyzer, or closes it when there is none. */
    public void analyze(ImageProxy frame) {
        Analyzer current = analyzer;
        if (current == null) {
            frame.close();
        } else {
            executor.execute(() -> current.analyze(frame));
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * Resolution and backpressure strategy are ignored here; CameraX applies both.
         */
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
