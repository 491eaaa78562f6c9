/*
 * Builds one of many injected objects, chosen by type: get() switches on it, pulls dependencies
 * from first and second and builds a listener entry, tracker, signal task, package info or similar
 * object. first and second are sometimes real providers whose get() is called, and sometimes
 * module objects cast to a module type and asked to provide directly. Many branches pair a
 * dependency with ExecutorPool.primary and check it for null with the message used for
 * non-nullable provider methods. Type 0 skips the switch and builds a listener entry from first.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.j9;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.og;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.rg;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.wg;

import common.LoadContext;
import time.TimeSource;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ProviderFactory implements Factory {

    /**
     * Chooses what get() builds: 0 takes the path after the switch, 1 to 21 have cases, and 22 or
     * any other value uses the default.
     */
    public final int type;
    /**
     * Usually a Provider whose get() is called. Types 4, 14, 15 and 17 cast it to a module type
     * instead, and type 3 casts it to SetProvider.
     */
    public final Provider<BaseListener> first;
    /**
     * Despite its declared type, types 3, 5, 6, 10, 12, 14 and 20 cast it to a module or holder.
     * Types 2, 4, 17, 19, 21 and the default call its get().
     */
    public final Provider<Executor> second;

    /**
     * Every branch stores both arguments unchanged; type only matters later, in get().
     */
    public ProviderFactory(Provider first, Provider second, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.first = first;
                this.second = second;
                break;
            case 2:
                this.first = first;
                this.second = second;
                break;
            case 3:
                this.first = first;
                this.second = second;
                break;
            case 4:
                this.first = first;
                this.second = second;
                break;
            case 5:
                this.first = first;
                this.second = second;
                break;
            case 6:
                this.first = first;
                this.second = second;
                break;
            case 7:
                this.first = first;
                this.second = second;
                break;
            case 8:
                this.first = first;
                this.second = second;
                break;
            case 9:
                this.first = first;
                this.second = second;
                break;
            case 10:
                this.first = first;
                this.second = second;
                break;
            case 11:
                this.first = first;
                this.second = second;
                break;
            case 12:
                this.first = first;
                this.second = second;
                break;
            case 13:
                this.first = first;
                this.second = second;
                break;
            case 14:
                this.first = first;
                this.second = second;
                break;
            case 15:
                this.first = first;
                this.second = second;
                break;
            case 16:
                this.first = first;
                this.second = second;
                break;
            case 17:
                this.first = first;
                this.second = second;
                break;
            case 18:
                this.first = first;
                this.second = second;
                break;
            case 19:
                this.first = first;
                this.second = second;
                break;
            case 20:
                this.first = first;
                this.second = second;
                break;
            case 21:
                this.first = first;
                this.second = second;
                break;
            case 22:
                this.first = first;
                this.second = second;
                break;
            default:
                this.first = first;
                this.second = second;
                break;
        }
    }

    @Override
    public final Object get() {
        int type = this.type;
        // Type 0 bypasses the switch and is handled after it.
        if (type != 0) {
            switch (type) {
                case 1: {
                    nf listener = (nf) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    // If ExecutorPool.primary is null, this throws NullPointerException with this
                    // message instead of producing an entry with no executor.
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ListenerEntry<>(listener, executor);
                }
                case 2: {
                    ag listener = (ag) first.get();
                    // Unlike type 1, the executor comes from the second provider and is not
                    // checked for null here.
                    Executor executor = second.get();
                    return new ListenerEntry<>(listener, executor);
                }
                case 3: {
                    Set set = ((SetProvider) first).get();
                    // The set comes from first viewed as a SetProvider, and the state comes
                    // straight from the module in second.
                    gk state = ((StateModule) (Object) second).provide();
                    return new ListenerSetTracker(set, state);
                }
                case 4: {
                    TrackerConfig config = ((TrackerConfigModule) (Object) first).provide();
                    // The config is provided directly by the module in first; the clock is fetched
                    // from the second provider.
                    TimeSource clock = (TimeSource) second.get();
                    return new TimedTracker(config, clock);
                }
                case 5: {
                    wg source = (wg) first.get();
                    TrackerConfig config = ((TrackerConfigModule) (Object) second).provide();
                    // The tracker config comes from the module in second, while the wg source
                    // comes from the first provider.
                    return new og(source, config);
                }
                case 6: {
                    EventRouter router = (EventRouter) first.get();
                    RouterConfig config = ((RouterConfigModule) (Object) second).provide();
                    return new rg(router, config);
                }
                case 7: {
                    ah listener = (ah) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ListenerEntry<>(listener, executor);
                }
                // Builds exactly what type 7 builds.
                case 8: {
                    ah listener = (ah) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ListenerEntry<>(listener, executor);
                }
                case 9: {
                    SignalSource source = (SignalSource) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new SignalTask(source, executor);
                }
                case 10: {
                    SignalCollector collector = (SignalCollector) first.get();
                    // Signals come from the collector module's source provider and are wrapped in
                    // a new tf before reaching CollectorTask.
                    j9 signals = ((CollectorModule) (Object) second).source.get();
                    tf wrapper = new tf(signals);
                    return new CollectorTask(collector, wrapper);
                }
                case 11: {
                    ih listener = (ih) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ListenerEntry<>(listener, executor);
                }
                case 12: {
                    Context context = (Context) first.get();
                    ApplicationInfo info = ((AppInfoModule) (Object) second).provide();
                    PackageInfo packageInfo = null;
                    // Flags 0 requests no optional package details, and callers of this branch
                    // must accept a null result.
                    try {
                        packageInfo = Wrappers.packageManager(context).getPackageInfo(info.packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // An unknown package yields null.
                    }
                    return packageInfo;
                }
                case 13: {
                    ParamsSource source = (ParamsSource) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ListenerEntry<>(source, executor);
                }
                case 14: {
                    // Both arguments are modules asked to provide directly; no provider get() is
                    // called.
                    ParamsConfig config = ((ParamsConfigModule) (Object) first).provide();
                    LoadContext loadContext = ((LoadContextModule) (Object) second).provide();
                    return new ParamsSource(config, loadContext);
                }
                case 15: {
                    Context context = ((ContextModule) (Object) first).provide();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ContextTask(context, executor);
                }
                case 16: {
                    DelayedExecutor delayedExecutor = (DelayedExecutor) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new SignalProducer(delayedExecutor, executor);
                }
                case 17: {
                    // first is a module holding a context module; requireNonNull fails before the
                    // executor or context is touched.
                    IdModule module = (IdModule) (Object) first;
                    Objects.requireNonNull(module);
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    Context context = ((ContextModule) module.contextModule).provide();
                    IdSource idSource = new IdSource(executor, context);
                    TimeSource clock = (TimeSource) second.get();
                    // The timeout value is cast to Long, so a value of any other class throws
                    // ClassCastException here.
                    return new TimeoutSource<>(idSource, (Long) Flags.timeout.value(), clock);
                }
                case 18: {
                    Context context = (Context) first.get();
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return new ContextSignal(context, executor);
                }
                // Here the executor is the first constructor argument and the source the second,
                // the reverse of the order in type 16.
                case 19: {
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    ph source = (ph) second.get();
                    return new SignalProducer(executor, source);
                }
                // ContextSignal gets the executor first here, the reverse of the order in type 18.
                case 20: {
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    Context context = ((ContextHolder) (Object) second).provide();
                    return new ContextSignal(executor, context);
                }
                // Type 21 builds a ReportTask, and the default builds a ReportJob, from the same
                // executor and reporter.
                case 21: {
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    Reporter reporter = (Reporter) second.get();
                    return new ReportTask(executor, reporter);
                }
                // Reached for 22 and any other nonzero type not listed.
                default: {
                    TaskExecutor executor = ExecutorPool.primary;
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    Reporter reporter = (Reporter) second.get();
                    return new ReportJob(executor, reporter);
                }
            }
        }
        // For type 0, the listener from first is paired with ExecutorPool.primary, the same shape
        // as type 1.
        BaseListener listener = first.get();
        TaskExecutor executor = ExecutorPool.primary;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new ListenerEntry<>(listener, executor);
    }
}
