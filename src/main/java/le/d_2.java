package le;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** R8 name of Hilt's (final) HiltViewModelFactory, which this delegates to. */
public final class d_2 implements n0_2.b_2 {
    private final HiltViewModelFactory factory;

    public d_2(Set<String> keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder builder) {
        this.factory = new HiltViewModelFactory(keys, delegate, builder);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return factory.create(modelClass);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return factory.create(modelClass, extras);
    }

    public interface a_2 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    }
}
