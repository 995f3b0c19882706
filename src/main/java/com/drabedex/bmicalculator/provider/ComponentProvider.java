package com.drabedex.bmicalculator.provider;

import android.content.Context;

import com.drabedex.bmicalculator.fonts.AppContextHolder;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;
import com.drabedex.components.api.Billing;
import com.drabedex.components.api.Notifier;
import com.drabedex.components.api.Purchases;
import com.drabedex.components.api.Tracker;
import com.drabedex.components.storage.Storage;
import com.drabedex.core.ComponentFactory;
import com.drabedex.theme.holo.dark.HoloDarkCheckStyles;
import com.drabedex.theme.holo.dark.HoloDarkListStyles;
import com.drabedex.theme.holo.dark.HoloDarkTextStyles;

/**
 * ComponentFactory singleton. Each getter lazily creates a shared static instance and returns it.
 */
public final class ComponentProvider
    implements ComponentFactory
{

    private ComponentProvider(Context context)
    {
        this.context = context;
    }

    public static ComponentProvider getInstance(Context context)
    {
        // The provider is rebuilt only when it is missing or its context is null. Otherwise the
        // context argument is ignored and the first caller's context is kept.
        if(instance == null || instance.context == null)
            instance = new ComponentProvider(context);
        return instance;
    }

    public static ComponentProvider instance;
    private Context context;

    @Override
    public final Notifier getNotifier()
    {
        Context context = this.context;
        // The TypefaceProvider instance is static. The context used when it was first created
        // stays in place for every later provider.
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
    public final Storage getStorage()
    {
        Context context = this.context;
        // The AppContextHolder instance is static. The context used when it was first created
        // stays in place for every later provider.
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
    public final Billing getBilling()
    {
        // Needs no context. The Billing returned is the shared HoloDarkTextStyles instance.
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
    public final Purchases getPurchases()
    {
        // Needs no context. The Purchases returned is the shared HoloDarkCheckStyles instance.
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
    public final Tracker getTracker()
    {
        Context context = this.context;
        // The Tracker returned is the shared HoloDarkListStyles instance, which is created without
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
}
