// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.Touchable): written for this project, not libGDX's code.
package a.a.a.v.a;

public enum i {
    enabled, disabled, childrenOnly
}
