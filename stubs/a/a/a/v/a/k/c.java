// Stand-in for libGDX (com.badlogic.gdx.scenes.scene2d.ui.Label): written for this project, not libGDX's code.
// Keeps its text, style, alignment and font scale; drawing draws nothing.
package a.a.a.v.a.k;

public class c extends a.a.a.v.a.b {
    /** LabelStyle */
    public static class a_2 {
        public com.badlogic.gdx.graphics.g2d.b font;
        public a.a.a.t.b fontColor;

        public a_2(com.badlogic.gdx.graphics.g2d.b font, a.a.a.t.b fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final StringBuilder text = new StringBuilder();
    private final a_2 style;
    private int alignment;
    private float fontScale = 1;

    public c(CharSequence text, a_2 style) {
        this.style = style;
        a(text);
    }

    /** setText */
    public void a(CharSequence newText) {
        text.setLength(0);
        if (newText != null) text.append(newText);
    }

    /** setAlignment (Align bits: 1 = centre) */
    public void c(int align) { alignment = align; }

    /** setFontScale */
    public void i(float scale) { fontScale = scale; }

    public String getText() { return text.toString(); }
}
