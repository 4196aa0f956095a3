// Stand-in for AndEngine's Text: keeps its text; its size follows the font's line height.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Shape {
    private final Font mFont;
    private CharSequence mText;
    private HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;

    /**
     * pCharactersMaximum is ignored here, so longer text is accepted, whereas AndEngine's Text
     * throws OutOfCharactersException.
     */
    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0, pVertexBufferObjectManager);
        mFont = pFont;
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence pText) {
        mText = pText;
        int longest = 0;
        final String[] lines = pText.toString().split("\n", -1);
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        mWidth = longest * mFont.getLineHeight() * 0.5f;
        mHeight = lines.length * mFont.getLineHeight();
    }

    public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
        mHorizontalAlign = pHorizontalAlign;
    }
}
