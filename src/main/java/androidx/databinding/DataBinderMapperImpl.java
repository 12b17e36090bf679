/*
 * Combines two modules' data binding mappers into the single mapper the binding library consults.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.drabenix.astronet.DataBinderMapperImpl());
    addMapper(new com.ixvivio.asiair.DataBinderMapperImpl());
  }
}
