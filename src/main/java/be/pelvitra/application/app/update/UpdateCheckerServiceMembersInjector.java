/*
 * Stores an UpdateRepository into the updateService field of an already created
 * UpdateCheckerService through one static setter.
 */
package be.pelvitra.application.app.update;

import dagger.MembersInjector;

import app.session.UpdateRepository;

public abstract class UpdateCheckerServiceMembersInjector
    implements MembersInjector<UpdateCheckerService> {
  public static void injectService(UpdateCheckerService instance, UpdateRepository service) {
    instance.updateService = service;
  }
}
