/*
 * Coroutine continuation for the task-polling suspend function on TaggedValue, whose fields keep
 * the poll count, task id, last task status, policy and service across suspensions.
 */
package app.onboarding;

import ai.audit.AiVideoImageTaskStatus;
import ai.audit.AuditFailedException;
import ai.audit.RemoteException2;
import api.ResponseException;
import api.ServiceException;
import common.TaggedValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class PollingContinuation extends ContinuationImpl {
  public int pollCount;
  
  public String taskId;
  
  public final TaggedValue value;
  
  public Object result;
  
  public AiVideoImageTaskStatus taskStatus;
  
  public Function2 policy;
  
  public int status;
  
  public PollingPolicy service;
  
  public PollingContinuation(TaggedValue value, ContinuationImpl completion) {
    super(completion);
      this.value = value;
  }
  
  @Override
  public final Object invokeSuspend(Object result) throws AuditFailedException, ServiceException, ResponseException, RemoteException2 {
    this.result = result;
    // Setting the sign bit marks this as a resume, so pollTask continues from the saved fields
    // instead of starting a new poll.
    this.status |= Integer.MIN_VALUE;
    return this.value.pollTask(null, null, null, this);
  }
}
