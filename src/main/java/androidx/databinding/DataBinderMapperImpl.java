package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: merges the app's mapper (which adds the library's own).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garnetec.core.DataBinderMapperImpl());
    }
}
