/*
 * Implements Theme by handing out objects kept in static fields of other classes, creating each
 * one on first request. Typefaces and the dialog theme are built with the context this provider
 * holds, so the first provider to ask fixes the context those objects keep. The text, check and
 * list styles are built without a context. getInstance reuses the single provider unless it or its
 * context is null, and in that case ignores a later call's context argument.
 */
package com.drabedex.bmicalculator.provider;

import android.content.Context;

import com.drabedex.bmicalculator.fonts.AppContextHolder;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;
import com.drabedex.design.config.ThemeMarker;
import com.drabedex.design.config.TypefaceSource;
import com.drabedex.styles.provider.CheckStyles;
import com.drabedex.styles.provider.ListStyles;
import com.drabedex.styles.provider.TextStyles;
import com.drabedex.theme.Theme;
import com.drabedex.theme.holo.dark.HoloDarkCheckStyles;
import com.drabedex.theme.holo.dark.HoloDarkListStyles;
import com.drabedex.theme.holo.dark.HoloDarkTextStyles;
import com.drabedex.theme.holo.dark.HoloDarkThemeHolder;

/**
 * Theme singleton. Each getter lazily creates a shared static instance and returns it.
 */
public final class ComponentProvider
    implements Theme
{

    private ComponentProvider(Context context)
    {
        this.context = context;
    }

    public static ComponentProvider getInstance(Context context)
    {
        if(instance == null || instance.context == null)
            instance = new ComponentProvider(context);
        return instance;
    }

    /**
     * Public and static, so outside code can clear it to make getInstance build a new provider.
     */
    public static ComponentProvider instance;
    private Context context;

    @Override
    public final TypefaceSource getTypefaces()
    {
        // Once TypefaceProvider.instance is set, a newer provider with another context still
        // returns the existing one.
        if(TypefaceProvider.instance == null)
        {
            TypefaceProvider.instance = new TypefaceProvider(context);
            return TypefaceProvider.instance;
        } else
        {
            return TypefaceProvider.instance;
        }
    }

    @Override
    public final ThemeMarker getDialogTheme()
    {
        // Shares AppContextHolder.instance the same way, built from this provider's context on the
        // first call.
        if(AppContextHolder.instance == null)
        {
            AppContextHolder.instance = new AppContextHolder(context);
            return AppContextHolder.instance;
        } else
        {
            return AppContextHolder.instance;
        }
    }

    @Override
    public final TextStyles getTextStyles()
    {
        // Needs no context. The TextStyles returned is the shared HoloDarkTextStyles instance.
        if(HoloDarkTextStyles.INSTANCE == null)
        {
            HoloDarkTextStyles.INSTANCE = new HoloDarkTextStyles();
            return HoloDarkTextStyles.INSTANCE;
        } else
        {
            return HoloDarkTextStyles.INSTANCE;
        }
    }

    @Override
    public final CheckStyles getCheckStyles()
    {
        // Needs no context. The CheckStyles returned is the shared HoloDarkCheckStyles instance.
        if(HoloDarkCheckStyles.INSTANCE == null)
        {
            HoloDarkCheckStyles.INSTANCE = new HoloDarkCheckStyles();
            return HoloDarkCheckStyles.INSTANCE;
        } else
        {
            return HoloDarkCheckStyles.INSTANCE;
        }
    }

    @Override
    public final ListStyles getListStyles()
    {
        // The ListStyles returned is the shared HoloDarkListStyles instance, which is created without
        // a context.
        if(HoloDarkListStyles.INSTANCE == null)
        {
            HoloDarkListStyles.INSTANCE = new HoloDarkListStyles();
            return HoloDarkListStyles.INSTANCE;
        } else
        {
            return HoloDarkListStyles.INSTANCE;
        }
    }

    @Override
    public final ListStyles getStyle()
    {
        return getListStyles();
    }

    /**
     * Unlike the other getters, this builds a new HoloDarkThemeHolder on every call, so its
     * results are not shared.
     */
    @Override
    public final Object getPickerTheme()
    {
        return new HoloDarkThemeHolder();
    }
}
