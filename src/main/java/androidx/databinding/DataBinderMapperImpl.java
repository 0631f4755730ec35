package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates, normally generated for the app: it merges the app module's mapper,
 * which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.net.common.DataBinderMapperImpl());
    }
}
