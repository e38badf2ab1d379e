/*
 * Checks that each grid cell ends up showing its own item's image. A local HTTP server builds a
 * PNG from the request path, and LoopbackPicasso keeps Picasso on 127.0.0.1. The test binds
 * holders directly, then waits until every cell has a bitmap. Finally it compares each bitmap's
 * size and colour with what its URL asked for.
 */
package com.my.my.moonknighthdwallpapers2022;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CustomAdapterTest {

    /** Serves /W-H-RRGGBB as a PNG of that size, filled with that colour. */
    private static HttpServer imageServer() throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back from getAddress().
        // Backlog 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // For example, "/3-2-FF0000" loses its leading slash and splits into ["3", "2",
            // "FF0000"], giving a 3×2 image coloured 0xFF0000.
            String[] spec = exchange.getRequestURI().getPath().substring(1).split("-");
            // TYPE_INT_RGB has no alpha, so the decoded Android bitmap is opaque and reads
            // 0xFFFF0000 rather than 0x00FF0000.
            BufferedImage image = new BufferedImage(Integer.parseInt(spec[0]), Integer.parseInt(spec[1]),
                    BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, Integer.parseInt(spec[2], 16));
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            // The content length must be sent before the body, which is why the whole PNG is
            // encoded into memory first.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void eachCellShowsItsOwnItemsImage() throws Exception {
        HttpServer server = imageServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            LoopbackPicasso.install(context);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // The two items ask for different sizes and colours, so a cell showing the other
            // item's image would fail its check.
            CustomAdapter adapter = new CustomAdapter(Arrays.asList(
                    new Custom_Items(base + "3-2-FF0000"), new Custom_Items(base + "5-4-0000FF")), context);
            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutManager(new GridLayoutManager(context, 2));
            ImageView[] cells = new ImageView[adapter.getItemCount()];
            for (int position = 0; position < cells.length; position++) {
                // The grid is never laid out, so holders are created and bound by hand. The grid
                // serves only as the parent for inflation, and view type 0 is the only kind the
                // adapter makes.
                CustomAdapter.ViewHolder holder = adapter.createViewHolder(grid, 0);
                adapter.bindViewHolder(holder, position);
                cells[position] = holder.itemView.findViewById(R.id.image);
            }

            for (ImageView cell : cells) {
                // Each cell gets up to 100 rounds of a 50 ms real sleep, about 5 s in all. Each
                // round also advances the main looper by 250 ms so that Picasso can deliver its
                // result on the main thread. The loop stops as soon as a BitmapDrawable appears.
                for (int wait = 0; wait < 100 && !(cell.getDrawable() instanceof BitmapDrawable); wait++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                }
            }
            assertImage(cells[0], 3, 2, 0xFFFF0000);
            assertImage(cells[1], 5, 4, 0xFF0000FF);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    private static void assertImage(ImageView cell, int width, int height, int color) {
        Bitmap bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        // Pixel (1,1) lies inside both the 3×2 and the 5×4 image. The exact width and height show
        // the bitmap was not resized.
        assertEquals(color, bitmap.getPixel(1, 1));
    }
}
