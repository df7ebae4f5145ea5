/*
 * Live wallpaper service that loads Settings once when the service starts and gives each engine a
 * NewyorkRender. It copies the horizontal page offset into Settings.offset.
 */
package com.valnelin.newyork;

import android.service.wallpaper.WallpaperService;

import com.valnelin.newyork.framework.BaseWallpaperService;

public class NewyorkLiveWall extends BaseWallpaperService {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any engine is created, so renderers find Settings already loaded.
        Settings.load(this);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new LWEngine();
    }

    class LWEngine extends BaseGLEngine {
        @Override
        public void initRenderer() {
            renderer = new NewyorkRender(this, NewyorkLiveWall.this);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                     float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // xOffset runs from 0 to 1 across home pages; the other offsets are ignored.
            Settings.offset = xOffset;
        }

        @Override
        public void onResume() {
            super.onResume();
        }
    }
}
