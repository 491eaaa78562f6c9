/*
 * Lets a Kotlin Function0 decide whether up navigation is handled: onNavigateUp returns whatever
 * the function yields, unboxed, so a null result would throw NullPointerException.
 */
package app.maps;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Fallback navigate-up listener: answers what its Function0 gives.
 */
public final class NavigateUpHandler implements AppBarConfiguration.OnNavigateUpListener {

    public final Function0<Boolean> source;

    public NavigateUpHandler(Function0<Boolean> source) {
        this.source = source;
    }

    @Override
    public boolean onNavigateUp() {
        return source.invoke();
    }

}
