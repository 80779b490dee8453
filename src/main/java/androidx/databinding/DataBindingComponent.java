package androidx.databinding;

/**
 * The binding component interface the data binding compiler generates for an app. This app's
 * binding adapters are all static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
