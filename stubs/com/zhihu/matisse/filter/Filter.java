// Stand-in for Matisse (com.zhihu.matisse.filter.Filter): the base of a rule a selection is given
// (SelectionCreator.addFilter); the system picker this stand-in opens applies none.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
