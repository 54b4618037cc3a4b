// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.actions.Actions): written for this project, not libGDX's code.
// Every factory returns a new action that does its work in act(delta).
package a.a.a.v.a.j;

import a.a.a.v.a.i;
import com.badlogic.gdx.math.Interpolation;

public class a_2 {
    private a_2() {
    }

    /** forever */
    public static a.a.a.v.a.a_2 a(a.a.a.v.a.a_2 action) { return new Forever(action); }

    /** sequence */
    public static a.a.a.v.a.a_2 a(a.a.a.v.a.a_2... actions) { return new Sequence(actions); }

    /** delay */
    public static a.a.a.v.a.a_2 a(float duration) { return new Delay(duration); }

    /** visible */
    public static a.a.a.v.a.a_2 a(boolean visible) {
        return new Instant() { void run() { actor.b(visible); } };
    }

    /** touchable */
    public static a.a.a.v.a.a_2 a(i touchable) {
        return new Instant() { void run() { actor.a(touchable); } };
    }

    /** color(Color, duration, Interpolation): tints the actor's own colour towards the end colour. */
    public static a.a.a.v.a.a_2 a(a.a.a.t.b end, float duration, Interpolation interp) {
        final float er = end.a, eg = end.b, eb = end.c, ea = end.d;
        return new Temporal(duration, interp) {
            float r, g, bl, al;
            void begin() { a.a.a.t.b col = actor.m(); r = col.a; g = col.b; bl = col.c; al = col.d; }
            void update(float p) { actor.m().set(r + (er - r) * p, g + (eg - g) * p, bl + (eb - bl) * p, al + (ea - al) * p); }
        };
    }

    /** moveBy(dx, dy, duration) */
    public static a.a.a.v.a.a_2 a(float dx, float dy, float duration) { return a(dx, dy, duration, null); }

    /** moveBy(dx, dy, duration, Interpolation) */
    public static a.a.a.v.a.a_2 a(float dx, float dy, float duration, Interpolation interp) {
        return new Relative(duration, interp) {
            void step(float dp) { actor.c(actor.A() + dx * dp, actor.B() + dy * dp); }
        };
    }

    /** rotateBy(degrees), at once */
    public static a.a.a.v.a.a_2 b(float degrees) {
        return new Relative(0, null) {
            void step(float dp) { actor.d(actor.t() + degrees * dp); }
        };
    }

    /** scaleBy(dx, dy, duration) */
    public static a.a.a.v.a.a_2 b(float dx, float dy, float duration) {
        return new Relative(duration, null) {
            void step(float dp) {
                actor.f(actor.getScaleX() + dx * dp);
                actor.g(actor.getScaleY() + dy * dp);
            }
        };
    }

    /** moveTo(x, y, duration, Interpolation) */
    public static a.a.a.v.a.a_2 b(float x, float y, float duration, Interpolation interp) {
        return new Temporal(duration, interp) {
            float sx, sy;
            void begin() { sx = actor.A(); sy = actor.B(); }
            void update(float p) { actor.c(sx + (x - sx) * p, sy + (y - sy) * p); }
        };
    }

    /** rotateTo(degrees, duration, Interpolation) */
    public static a.a.a.v.a.a_2 b(float degrees, float duration, Interpolation interp) {
        return new Temporal(duration, interp) {
            float start;
            void begin() { start = actor.t(); }
            void update(float p) { actor.d(start + (degrees - start) * p); }
        };
    }

    private abstract static class Instant extends a.a.a.v.a.a_2 {
        abstract void run();

        @Override
        public boolean act(float delta) {
            run();
            return true;
        }
    }

    private static class Delay extends a.a.a.v.a.a_2 {
        private final float duration;
        private float time;

        Delay(float duration) { this.duration = duration; }

        @Override
        public boolean act(float delta) {
            time += delta;
            return time >= duration;
        }

        @Override
        public void restart() { time = 0; }
    }

    /** Runs over `duration` seconds, feeding update() the interpolated share done (0..1). */
    private abstract static class Temporal extends a.a.a.v.a.a_2 {
        private final float duration;
        private final Interpolation interp;
        private float time;
        private boolean began;

        Temporal(float duration, Interpolation interp) {
            this.duration = duration;
            this.interp = interp;
        }

        void begin() {
        }

        abstract void update(float percent);

        /**
         * Once done, every further act here calls update(1) again and keeps adding to time. In
         * libGDX, TemporalAction returns true at once after it completes, calls end() on the step
         * that completes it, and can run in reverse.
         */
        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            boolean done = time >= duration;
            float p = done ? 1 : time / duration;
            update(interp == null ? p : interp.apply(p));
            return done;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }
    }

    /** A temporal action that applies the change since the last step (moveBy, rotateBy, scaleBy). */
    private abstract static class Relative extends Temporal {
        private float last;

        Relative(float duration, Interpolation interp) { super(duration, interp); }

        abstract void step(float dp);

        @Override
        void begin() { last = 0; }

        @Override
        void update(float p) {
            step(p - last);
            last = p;
        }
    }

    private static class Forever extends a.a.a.v.a.a_2 {
        private final a.a.a.v.a.a_2 inner;

        Forever(a.a.a.v.a.a_2 inner) { this.inner = inner; }

        @Override
        public boolean act(float delta) {
            if (inner.act(delta)) inner.restart();
            return false;
        }

        @Override
        public void restart() { inner.restart(); }

        @Override
        public void setActor(a.a.a.v.a.b actor) {
            super.setActor(actor);
            inner.setActor(actor);
        }
    }

    private static class Sequence extends a.a.a.v.a.a_2 {
        private final a.a.a.v.a.a_2[] steps;
        private int index;

        Sequence(a.a.a.v.a.a_2[] steps) { this.steps = steps.clone(); }

        @Override
        public boolean act(float delta) {
            if (index < steps.length && steps[index].act(delta)) index++;
            return index >= steps.length;
        }

        @Override
        public void restart() {
            index = 0;
            for (a.a.a.v.a.a_2 step : steps) step.restart();
        }

        @Override
        public void setActor(a.a.a.v.a.b actor) {
            super.setActor(actor);
            for (a.a.a.v.a.a_2 step : steps) step.setActor(actor);
        }
    }
}
