package listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a book's cover: puts it in coverView, paints root in the cover's average colour and hands
 * that colour to onColor (the detail page tints its status bar by it).
 */
public final class CoverLoadListener extends CustomTarget<Bitmap> {
    public final View root;
    public final ImageView coverView;
    public final String coverUrl;
    public final Function1<Integer, Unit> onColor;

    public CoverLoadListener(View root, ImageView coverView, String coverUrl, Function1<Integer, Unit> onColor) {
        this.root = root;
        this.coverView = coverView;
        this.coverUrl = coverUrl;
        this.onColor = onColor;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        coverView.setImageBitmap(resource);
        int color = Bitmap.createScaledBitmap(resource, 1, 1, true).getPixel(0, 0) | 0xFF000000;
        root.setBackgroundColor(color);
        onColor.invoke(color);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Log.w("CoverLoadListener", "cover not loaded: " + coverUrl);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        coverView.setImageDrawable(placeholder);
    }
}
