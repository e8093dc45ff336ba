package ai.audit;

/** The follow repository's type as RepositoryImpl (app.follow.concept) declares it; it adds no members. */
public interface Repository {
}
