// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.InputEvent): written for this project, not libGDX's code.
package a.a.a.v.a;

/**
 * Only touch types here, unlike libGDX, whose InputEvent also carries keys.
 */
public class f {
    enum Type { touchDown, touchUp, touchDragged }

    Type type;
    h stage;
    b target, listenerActor;
    float stageX, stageY;
    int pointer, button;
    boolean handled;

    f(Type type, h stage, float stageX, float stageY, int pointer, int button) {
        this.type = type;
        this.stage = stage;
        this.stageX = stageX;
        this.stageY = stageY;
        this.pointer = pointer;
        this.button = button;
    }

    public b getListenerActor() { return listenerActor; }
}
