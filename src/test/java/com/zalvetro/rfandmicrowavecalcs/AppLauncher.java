/*
 * Builds the launcher activity, lays it out and makes it visible, then reads each grid cell's
 * label and renders the whole window into a bitmap. The drawing step needs the decor view to be
 * laid out first, so it must follow the visible() call.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app's launcher screen under Robolectric, the host here: prints the labels that it
 * shows and writes a picture of it to target/home.png. Run only by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        GridView grid = home.findViewById(R.id.grid_view);
        // getChildCount covers only the grid cells that have been created as child views, so only
        // those labels are printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.item_text)).getText());
        }
        View screen = home.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this step fails if the window was never
        // laid out.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws before anything is
        // written.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/home.png");
    }
}
