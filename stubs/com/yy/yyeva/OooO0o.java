// Stand-in for the YY "yyeva" animation player's listener type that its decoder interface
// (com.yy.yyeva.OooOO0O_2) takes (the player library is not served here). Nothing in the project
// calls the interface, so the listener declares no callbacks.
package com.yy.yyeva;

public interface OooO0o {
}
