package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It adds the app module's mapper, whose
 * collectDependencies brings in the mappers of the other modules and libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privetix.lgwietls.DataBinderMapperImpl());
  }
}
