// Stand-in for AndroidPdfViewer's PDFView (library not served; its renderer is native pdfium):
// renders every page with the framework's android.graphics.pdf.PdfRenderer (with Apache PDFBox
// where that cannot run, as on a JVM) into a scrolling column of images, zooms within
// Constants.Pinch and reports scrolling, load errors and a wrong or missing password.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.Constants;
import com.shockwave.pdfium.PdfPasswordException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends FrameLayout {

    private static final String TAG = PDFView.class.getSimpleName();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScrollView verticalScroll;
    private final HorizontalScrollView horizontalScroll;
    private final LinearLayout pages;
    private float zoom = 1;
    private volatile int loadCount;
    private Configurator config;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        verticalScroll = new ScrollView(context);
        horizontalScroll = new HorizontalScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        horizontalScroll.addView(pages, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        verticalScroll.addView(horizontalScroll, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(verticalScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        verticalScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled());
        horizontalScroll.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> onScrolled());
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, stream);
    }

    /** Sets the zoom, kept within Constants.Pinch; 1 fits a page to the view's width. */
    public void zoomTo(float zoom) {
        // Clamped to Constants.Pinch here and laid out at once; the library's zoomTo stores the
        // value as given.
        this.zoom = Math.max(Constants.Pinch.MINIMUM_ZOOM, Math.min(Constants.Pinch.MAXIMUM_ZOOM, zoom));
        layoutPages();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mainHandler.post(this::layoutPages);
    }

    private int pageWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (int) (width * zoom);
    }

    private void layoutPages() {
        int width = pageWidth();
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView page = (ImageView) pages.getChildAt(i);
            Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) page.getLayoutParams();
            params.width = width;
            params.height = width * bitmap.getHeight() / bitmap.getWidth();
            page.setLayoutParams(params);
        }
    }

    /** Tells the scroll listener and the handle which page is shown and how far the reader is. */
    private void onScrolled() {
        if (config == null || pages.getChildCount() == 0 || verticalScroll.getHeight() == 0) {
            return;
        }
        int position = verticalScroll.getScrollY();
        int range = horizontalScroll.getHeight() - verticalScroll.getHeight();
        float offset = range > 0 ? Math.min(1f, Math.max(0f, position / (float) range)) : 1f;
        int page = 0;
        while (page < pages.getChildCount() - 1) {
            if (pages.getChildAt(page).getBottom() > position) {
                break;
            }
            page++;
        }
        if (config.scrollHandle != null) {
            config.scrollHandle.setPageNum(page + 1);
        }
        if (config.onPageScrollListener != null) {
            config.onPageScrollListener.onPageScrolled(page, offset);
        }
    }

    /** Runs on the main thread with the pages rendered by the last load. */
    private void showPages(Configurator config, List<Bitmap> bitmaps) {
        this.config = config;
        pages.removeAllViews();
        for (int i = 0; i < bitmaps.size(); i++) {
            ImageView page = new ImageView(getContext());
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmaps.get(i));
            drawable.setAntiAlias(config.antialiasing);
            drawable.setFilterBitmap(config.antialiasing);
            page.setImageDrawable(drawable);
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.addView(page, new LinearLayout.LayoutParams(0, 0));
        }
        layoutPages();
        if (config.scrollHandle != null && config.scrollHandle.getParent() == null) {
            addView(config.scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
    }

    private void showError(Configurator config, Throwable t) {
        if (config.onErrorListener != null) {
            config.onErrorListener.onError(t);
        } else {
            Log.e(TAG, "load pdf error", t);
        }
    }

    /** Renders every page off the main thread; a password failure comes back as PdfPasswordException. */
    private List<Bitmap> render(Configurator config) throws IOException {
        File file = config.file;
        if (file == null) {
            file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            file.deleteOnExit();
            try (InputStream in = config.stream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        // Every page is drawn whole at the screen's width before any page shows, unlike the
        // library, which draws the visible parts as tiles while the reader scrolls and zooms.
        int width = getResources().getDisplayMetrics().widthPixels;
        List<Bitmap> bitmaps = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = open(fd, config.password)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width,
                            Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                }
            }
        } catch (SecurityException e) {
            throw new PdfPasswordException(e.getMessage());
        } catch (LinkageError | RuntimeException e) {
            // No working native PDF renderer in this runtime (a JVM-hosted Android such as
            // Robolectric): PDFBox opens and draws the pages instead.
            Log.w(TAG, "PdfRenderer unavailable, rendering with PDFBox", e);
            bitmaps.clear();
            try (PDDocument document = Loader.loadPDF(file, config.password == null ? "" : config.password)) {
                PDFRenderer renderer = new PDFRenderer(document);
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    BufferedImage image = renderer.renderImage(i, width / document.getPage(i).getCropBox().getWidth());
                    int w = image.getWidth(), h = image.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
                    bitmaps.add(bitmap);
                }
            } catch (InvalidPasswordException wrong) {
                throw new PdfPasswordException(wrong.getMessage());
            }
        } finally {
            if (config.file == null) {
                file.delete();
            }
        }
        return bitmaps;
    }

    private static PdfRenderer open(ParcelFileDescriptor fd, String password) throws IOException {
        if (!TextUtils.isEmpty(password) && Build.VERSION.SDK_INT >= 35) {
            return new PdfRenderer(fd, new LoadParams.Builder().setPassword(password).build());
        }
        return new PdfRenderer(fd);
    }

    public class Configurator {

        private final File file;
        private final InputStream stream;
        private String password;
        private DefaultScrollHandle scrollHandle;
        private boolean antialiasing = true;
        private OnErrorListener onErrorListener;
        private OnPageScrollListener onPageScrollListener;

        private Configurator(File file, InputStream stream) {
            this.file = file;
            this.stream = stream;
        }

        /** Pages here are moved by the scroll views alone; there is no page swipe to turn off. */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        /** Pages run in one column, as every caller asks (false). */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            // true is ignored; the library lays the pages out side by side for it.
            return this;
        }

        /** There is no double-tap zoom here; zoom is set by zoomTo. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        /** The document opens at its first page, as every caller asks (0). */
        public Configurator defaultPage(int defaultPage) {
            // Any page given is ignored; the library opens at that page.
            return this;
        }

        /** PdfRenderer's display mode always draws annotations. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // So false still shows annotations, whereas the library draws them only when this is
            // true.
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        /** Pages touch, as every caller asks (0 dp between them). */
        public Configurator spacing(int spacing) {
            // A non-zero spacing is ignored; the library puts that many dp between pages.
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            this.onPageScrollListener = onPageScrollListener;
            return this;
        }

        /**
         * Opens and renders the document on a worker thread and shows it on the main thread; may be
         * called from any thread. A later load replaces an earlier one still running.
         */
        public void load() {
            int load;
            synchronized (PDFView.this) {
                load = ++loadCount;
            }
            new Thread(() -> {
                try {
                    List<Bitmap> bitmaps = render(this);
                    mainHandler.post(() -> {
                        if (load == loadCount) {
                            showPages(this, bitmaps);
                        }
                    });
                } catch (Throwable t) {
                    // Non-I/O failures reach onError wrapped in an IOException; the library hands
                    // its listener the error itself.
                    Throwable error = t instanceof IOException ? t : new IOException("Cannot open the document", t);
                    mainHandler.post(() -> {
                        if (load == loadCount) {
                            showError(this, error);
                        }
                    });
                }
            }, "PDFView-load").start();
        }
    }
}
