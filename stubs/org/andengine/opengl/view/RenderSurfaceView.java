// Stand-in for AndEngine's RenderSurfaceView: a plain view (no GL) whose touches go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    public void setRenderer(Engine pEngine, BaseGameActivity pRendererListener) {
        setOnTouchListener(pEngine);
    }
}
