// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's server can't be had here, so every request it would send is refused.
// This class: the login report carried in the request bundle.
package OooOOOO.OooO00o.OooO0O0.OooO00o.report;

public class LoginReport {
}
