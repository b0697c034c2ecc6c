// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the login report carried in the request bundle.
package OooOOOO.OooO00o.OooO0O0.OooO00o.report;

public class LoginReport {
}
