// Stand-in for libGDX (com.badlogic.gdx.backends.android.AndroidApplication): written for this project, not libGDX's code.
package a.a.a.q.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

/** Hosts an ApplicationListener in an Activity: one frame every ~33 ms on the main Looper. */
public class a_2 extends Activity {
    private static final long FRAME_MILLIS = 33;

    private ApplicationListener listener;
    private View surface;
    private final Handler loop = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::renderFrame;
    private long lastFrameMillis;
    private float deltaSeconds;
    private boolean started;
    private boolean running;

    public ApplicationListener getApplicationListener() {
        return listener;
    }

    /** initialize(listener, config) */
    public void a(ApplicationListener listener, c config) {
        this.listener = listener;
        surface = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                forwardTouch(event);
                return true;
            }
        };
        setContentView(surface);
        a.a.a.g.b = new Graphics() {
            public int b() {
                int w = surface.getWidth();
                return w > 0 ? w : getResources().getDisplayMetrics().widthPixels;
            }

            public int c() {
                int h = surface.getHeight();
                return h > 0 ? h : getResources().getDisplayMetrics().heightPixels;
            }

            public float j() {
                return deltaSeconds;
            }
        };
        a.a.a.g.c = new Input() {
            private InputProcessor processor;

            public void a(InputProcessor processor) {
                this.processor = processor;
            }

            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
        final android.content.res.AssetManager assets = getAssets();
        a.a.a.g.d = new Files() {
            public a.a.a.s.a_2 a(String path) {
                return new a.a.a.s.a_2(assets, path);
            }
        };
        // Clear colour and clear do nothing in this stub, while libGDX's Android GL20 passes them
        // on to OpenGL ES.
        a.a.a.g.e = new GL20() {
            public void a(float r, float g, float b, float alpha) {
            }

            public void k(int mask) {
            }
        };
        deltaSeconds = 0;
        listener.d();
        started = true;
        startLoop();
    }

    private void startLoop() {
        loop.removeCallbacks(frame);
        lastFrameMillis = SystemClock.uptimeMillis();
        running = true;
        loop.postDelayed(frame, FRAME_MILLIS);
    }

    private void stopLoop() {
        running = false;
        loop.removeCallbacks(frame);
    }

    private void renderFrame() {
        long now = SystemClock.uptimeMillis();
        deltaSeconds = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;
        listener.e();
        if (running) loop.postDelayed(frame, FRAME_MILLIS);
    }

    /**
     * Touches reach the input processor at once, inside the view's touch callback, whereas
     * libGDX's Android input queues them and hands them over at the start of the next frame.
     */
    private void forwardTouch(MotionEvent event) {
        InputProcessor processor = a.a.a.g.c == null ? null : a.a.a.g.c.getInputProcessor();
        if (processor == null) return;
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                    processor.a((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                processor.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < event.getPointerCount(); i++)
                    processor.b((int) event.getX(i), (int) event.getY(i), event.getPointerId(i), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (started) startLoop();
    }

    /**
     * Pausing only stops the frame loop and never calls the listener's pause, and resuming never
     * calls its resume, unlike libGDX's AndroidApplication.
     */
    @Override
    protected void onPause() {
        stopLoop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopLoop();
        if (started) {
            started = false;
            listener.a();
        }
        super.onDestroy();
    }
}
