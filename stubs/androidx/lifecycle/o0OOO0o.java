// Stand-in for androidx.lifecycle: MutableLiveData under its shrunk name (androidx.lifecycle.o0OOO0o).
package androidx.lifecycle;

public class o0OOO0o<T> extends MutableLiveData<T> {
}
