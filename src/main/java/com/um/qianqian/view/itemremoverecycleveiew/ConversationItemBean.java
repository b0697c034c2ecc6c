/*
 * Declares an empty class with no fields or methods.
 */
package com.um.qianqian.view.itemremoverecycleveiew;

public class ConversationItemBean {

}
