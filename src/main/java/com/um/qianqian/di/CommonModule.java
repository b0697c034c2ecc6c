/*
 * Supplies one binding, a new mutable empty string list, cached per component instance under the
 * activity scope.
 */
package com.um.qianqian.di;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class CommonModule {

    @ActivityScope
    @Provides
    static List<String> provideUserList() {
        return new ArrayList<>();
    }
}
