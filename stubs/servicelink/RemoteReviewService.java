// Stand-in for the Play Store's remote review service interface: a marker, no remote service exists.
package servicelink;

public interface RemoteReviewService {
}
