// Stand-in for the Branch SDK's io.branch.referral.BranchError: the error of a session (the stand-in's never fail).
package io.branch.referral;

public class BranchError {
}
