/*
 * Data binding mapper for a module with no binding layouts of its own, so it produces no bindings
 * itself. Through collectDependencies it returns the base adapters mapper, which the data binding
 * framework also consults when it looks up bindings.
 */
package be.pelvitra.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This array is never filled, so get() returns SparseIntArray's default 0 for every layoutId.
     * The tag checks below are therefore skipped, and both getDataBinder methods return null.
     */
    private static final SparseIntArray layoutTags = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> localMappers=new ArrayList<DataBinderMapper>(1);
        localMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return localMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
    {
        if (layoutTags.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId)
    {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        if (layoutTags.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This module has no layouts of its own.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are known here, so every id maps to null.
        return null;
    }
}
