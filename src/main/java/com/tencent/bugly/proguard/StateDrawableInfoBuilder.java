/*
 * Describes a StateListDrawable by the bitmap of the state it currently shows. It passes 0 from
 * createPrimaryInfo or 1 from createSecondaryInfo as DrawableInfo's first argument, along with
 * width, height and the byte count from BitmapUtils.
 */
package com.tencent.bugly.proguard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * StateDrawable 具有不同状态图片，需要按照不同状态位置来判断。
 */
public final class StateDrawableInfoBuilder extends DrawableInfoProvider
{
    @Override
    public final DrawableInfo createPrimaryInfo(Drawable drawable)
    {
        return createInfo(drawable, 0);
    }

    @Override
    public final DrawableInfo createSecondaryInfo(Drawable drawable)
    {
        return createInfo(drawable, 1);
    }

    private static DrawableInfo createInfo(Drawable drawable, int i)
    {
        if (drawable instanceof StateListDrawable)
        {
            // 非 Bitmap 直接忽略
            Drawable current = drawable.getCurrent();
            // Any other drawable type, a current state that is not a BitmapDrawable, or a null
            // bitmap yields null, which callers must handle.
            if (current instanceof BitmapDrawable)
            {
                Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
                if (bitmap != null)
                {
                    return new DrawableInfo(i, bitmap.getWidth(), bitmap.getHeight(), BitmapUtils.getAllocationByteCount(bitmap));
                }
            }
        }
        return null;
    }
}
